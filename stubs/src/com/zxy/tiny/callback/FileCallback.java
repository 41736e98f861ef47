// Stand-in for Tiny (not served): told where the compressed file was written.
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
