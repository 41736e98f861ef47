/*
 * Turns an HTML string into styled text and replaces each picture with a drawable that shows a
 * loading image until Glide delivers the real one. setRichText parses the HTML with loadImage as
 * the image getter, gathers the picture sources in text order, and lays a clickable span over each
 * picture, so a tap reports the whole list and the tapped index. Each finished or failed load sets
 * the same text again, which forces a new layout at the picture's size. Pictures wider than the
 * view's content width are scaled down to it and keep their aspect ratio.
 */
package com.teldano.app.utils.rich;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.teldano.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A TextView that shows HTML (question texts): &lt;img&gt; pictures load with Glide over a
 * placeholder, and a tap on one reports all picture URLs of the text, in order, with its index.
 */
public class RichText extends TextView {

    public interface OnImageClickListener {
        void onImageClick(List<String> imageUrls, int position);
    }

    private OnImageClickListener mOnImageClickListener;

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RichText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    /**
     * A null html counts as empty text. Each call builds a fresh URL list and fresh spans, and the
     * listener is read only at tap time, so it can be set before or after.
     */
    public void setRichText(String html) {
        // Html calls the getter once for each img tag while it parses, so every picture's download
        // starts here.
        Spanned spanned = Html.fromHtml(html == null ? "" : html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loadImage(source);
            }
        }, null);
        // A mutable copy, so click spans can be added on top of the image spans.
        final SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        // in the order they stand in the text
        Arrays.sort(images, new Comparator<ImageSpan>() {
            @Override
            public int compare(ImageSpan a, ImageSpan b) {
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        // Every click span shares this list, and the listener gets a read-only view of it.
        final List<String> urls = new ArrayList<>();
        for (ImageSpan image : images) {
            urls.add(image.getSource());
        }
        // Each click span covers exactly the characters of its picture, and position is that
        // picture's index in urls; a tap on the second picture reports 1.
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (mOnImageClickListener != null) {
                        mOnImageClickListener.onImageClick(Collections.unmodifiableList(urls), position);
                    }
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // ClickableSpans only receive taps under LinkMovementMethod, and it is set only when there
        // is a picture to tap.
        if (images.length > 0) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(text);
    }

    /**
     * The placeholder now; the picture, fitted to the width, once Glide has it.
     */
    private Drawable loadImage(String source) {
        // The same drawable object stays in the span; once Glide answers, only what it draws and
        // its bounds change.
        final ImageDrawable drawable = new ImageDrawable();
        drawable.show(ContextCompat.getDrawable(getContext(), R.drawable.loading_img));
        Glide.with(this).load(source).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The new picture is in place, but the span's space was measured at the old size,
                // so the text is set again to measure once more.
                drawable.show(resource);
                // relayout with the new size
                setText(getText());
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load shows the error picture in the same spot and relayouts the same
                // way.
                drawable.show(ContextCompat.getDrawable(getContext(), R.drawable.error_img));
                setText(getText());
            }
        });
        return drawable;
    }

    /**
     * Stands in the text for a picture that may still be loading.
     */
    private class ImageDrawable extends Drawable {
        /**
         * What is drawn right now: the placeholder, then the picture or the error image; null
         * draws nothing.
         */
        private Drawable mDrawable;

        /**
         * Gives the inner drawable and this wrapper the same bounds, because the text reserves
         * space from the wrapper's bounds and the inner drawable paints inside them.
         */
        void show(Drawable drawable) {
            mDrawable = drawable;
            if (drawable == null) {
                return;
            }
            // A drawable with no intrinsic size reports -1; raising it to 1 keeps the bounds from
            // being empty or negative.
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            // The content width, which is 0 or less before the view is laid out; in that case no
            // scaling is done.
            int max = getWidth() - getPaddingLeft() - getPaddingRight();
            if (max > 0 && width > max) {
                // For example, a 1200×800 picture in a content width of 600 becomes 600×400, since
                // 800 * 600 / 1200 = 400.
                height = height * max / width;
                width = max;
            }
            drawable.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }

        /**
         * Alpha and colour filters are ignored; drawing goes straight to the inner drawable.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Always reported as translucent, whatever the inner picture is.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
