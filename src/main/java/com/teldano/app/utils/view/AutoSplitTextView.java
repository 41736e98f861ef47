package com.teldano.app.utils.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 按字符换行的TextView：中英文混排时不按单词断行，每行排满后再换行，避免右侧参差不齐
 */
public class AutoSplitTextView extends TextView {

    // Not initialised here on purpose: TextView's constructor already calls setText, and a field
    // initialiser would run afterwards and wipe the text kept from the layout.
    private CharSequence mRawText;
    private boolean mSplitting;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Keeps the caller's text; the split copy set from onMeasure does not replace it.
        if (!mSplitting) {
            mRawText = text;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && mRawText != null) {
            int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            if (available > 0) {
                String split = autoSplitText(mRawText.toString(), getPaint(), available);
                // Only a changed text is set again, so the next measure pass stops here.
                if (!split.contentEquals(getText())) {
                    mSplitting = true;
                    setText(split);
                    mSplitting = false;
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Breaks each paragraph before the first character that no longer fits in the width.
     */
    private static String autoSplitText(String rawText, Paint paint, float width) {
        String[] lines = rawText.replaceAll("\r", "").split("\n", -1);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (paint.measureText(line) <= width) {
                builder.append(line);
            } else {
                float lineWidth = 0;
                for (int j = 0; j < line.length(); j++) {
                    char ch = line.charAt(j);
                    float charWidth = paint.measureText(String.valueOf(ch));
                    if (lineWidth + charWidth > width && lineWidth > 0) {
                        builder.append("\n");
                        lineWidth = 0;
                    }
                    builder.append(ch);
                    lineWidth += charWidth;
                }
            }
            if (i < lines.length - 1) {
                builder.append("\n");
            }
        }
        return builder.toString();
    }
}
