// Stand-in for the Aliyun player SDK (not served): decodes nothing; walks the player states on a main-thread clock, each source lasting 60 s.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

/** Like the real player, it reports every event later on the main thread, never inside the call that caused it. */
class SimulatedAliPlayer implements AliPlayer {
    /**
     * Every source lasts this long here, whatever its URL, while the real player reports the
     * length of the media it opened; getDuration gives it in every state but idle, initalized and
     * error.
     */
    static final long DURATION_MS = 60_000;
    private static final long TICK_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UrlSource source;
    private boolean autoPlay;
    private int state = idle;
    private long position;
    private boolean rendered;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnStateChangedListener onStateChangedListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != started) {
                return;
            }
            // Nothing is decoded: position just gains one second per tick, so 59000 becomes 60000,
            // which reports completion and stops the ticks.
            position = Math.min(DURATION_MS, position + TICK_MS);
            info(InfoCode.CurrentPosition, position);
            if (position >= DURATION_MS) {
                setState(completion);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (onCompletionListener != null) {
                            onCompletionListener.onCompletion();
                        }
                    }
                });
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    @Override
    public void setDataSource(UrlSource source) {
        handler.removeCallbacks(tick);
        this.source = source;
        position = 0;
        setState(initalized);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void prepare() {
        if (state != initalized && state != stopped && state != error && state != completion) {
            return;
        }
        handler.removeCallbacks(tick);
        position = 0;
        rendered = false;
        // Only a null or empty URI fails; any other string prepares at once, whereas the real
        // player reports an error for a source it cannot open.
        if (source == null || TextUtils.isEmpty(source.getUri())) {
            setState(error);
            final ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.setMsg("no data source");
            post(new Runnable() {
                @Override
                public void run() {
                    if (onErrorListener != null) {
                        onErrorListener.onError(errorInfo);
                    }
                }
            });
            return;
        }
        setState(prepared);
        // The whole length counts as buffered at once because nothing is downloaded.
        info(InfoCode.BufferedPosition, DURATION_MS);
        post(new Runnable() {
            @Override
            public void run() {
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                // The flag is read once prepared, so a setAutoPlay made just after prepare() still counts.
                if (autoPlay && state == prepared) {
                    start();
                }
            }
        });
    }

    @Override
    public void start() {
        if (state == completion) {
            position = 0;
        } else if (state != prepared && state != paused) {
            return;
        }
        setState(started);
        if (!rendered) {
            rendered = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (onRenderingStartListener != null) {
                        onRenderingStartListener.onRenderingStart();
                    }
                }
            });
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    @Override
    public void pause() {
        if (state != started) {
            return;
        }
        handler.removeCallbacks(tick);
        setState(paused);
    }

    @Override
    public void stop() {
        if (state == idle || state == stopped) {
            return;
        }
        handler.removeCallbacks(tick);
        position = 0;
        setState(stopped);
    }

    @Override
    public void seekTo(long position) {
        seekTo(position, SeekMode.Inaccurate);
    }

    @Override
    public void seekTo(long position, SeekMode mode) {
        // The seek mode is ignored and the clamped position is taken at once, so seekTo(90000)
        // lands on 60000.
        this.position = Math.max(0, Math.min(DURATION_MS, position));
        post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    @Override
    public long getDuration() {
        return state == idle || state == initalized || state == error ? 0 : DURATION_MS;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        state = idle;
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onRenderingStartListener = null;
        onSeekCompleteListener = null;
        onStateChangedListener = null;
    }

    private void setState(final int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        post(new Runnable() {
            @Override
            public void run() {
                if (onStateChangedListener != null) {
                    onStateChangedListener.onStateChanged(newState);
                }
            }
        });
    }

    private void info(InfoCode code, long value) {
        final InfoBean bean = new InfoBean();
        bean.setCode(code);
        bean.setExtraValue(value);
        post(new Runnable() {
            @Override
            public void run() {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(bean);
                }
            }
        });
    }

    private void post(Runnable r) {
        handler.post(r);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        // Nothing is fetched, so there is no loading to report.
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }
}
