/*
 * Subclasses the push SDK's JCommonService without adding or overriding any behavior.
 */
package com.teldano.app.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
