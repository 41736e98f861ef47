package com.teldano.app.bean.login;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * What a platform sign-in hands back (ShareLoginListener). type is "0" for QQ, "1" for WeChat.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AuthorizationBean {
    private String token;
    private String userIcon;
    private String userName;
    private String type;
    private String unionid;
    private String nickname;
}
