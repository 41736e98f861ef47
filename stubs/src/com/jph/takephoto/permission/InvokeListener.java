// Stand-in for TakePhoto 4.x (not served): the host's permission hook (the stand-in needs no permission and never calls it).
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
