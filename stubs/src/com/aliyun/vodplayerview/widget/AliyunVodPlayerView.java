// Stand-in for the Aliyun player demo module (never an artifact): a plain frame around its own stand-in AliPlayer; a tap toggles play/pause.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;

public class AliyunVodPlayerView extends FrameLayout {
    private final AliPlayer player;
    private int playerState = IPlayer.idle;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private OnPlayStateBtnClickListener onPlayStateBtnClickListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        player = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                playerState = newState;
            }
        });
        // The play/pause button: the listener hears the state before the toggle.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int state = playerState;
                if (onPlayStateBtnClickListener != null) {
                    onPlayStateBtnClickListener.onPlayBtnClick(state);
                }
                if (state == IPlayer.started) {
                    player.pause();
                } else {
                    player.start();
                }
            }
        });
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        onPlayStateBtnClickListener = listener;
    }

    /** Loads the source and prepares it; it plays once prepared if auto play is on. */
    public void setLocalSource(UrlSource source) {
        player.setDataSource(source);
        player.prepare();
    }

    public void setAutoPlay(boolean autoPlay) {
        player.setAutoPlay(autoPlay);
    }

    /** The stand-in shows no cover. */
    public void setCoverUri(String coverUri) {
    }

    public void seekTo(int position) {
        player.seekTo(position, IPlayer.SeekMode.Accurate);
    }

    public void pause() {
        player.pause();
    }

    public int getPlayerState() {
        return playerState;
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    /**
     * Only the field changes: isReverse is ignored and the view neither resizes nor rotates,
     * whereas the real view switches between small and full screen.
     */
    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        screenMode = mode;
    }

    public void onStop() {
        player.pause();
    }

    public void onDestroy() {
        player.release();
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        player.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        player.setOnErrorListener(listener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        player.setOnInfoListener(listener);
    }
}
