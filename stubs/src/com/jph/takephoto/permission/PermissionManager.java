// Stand-in for TakePhoto 4.x (not served): permission states of a TakePhoto call.
package com.jph.takephoto.permission;

public class PermissionManager {
    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }
}
