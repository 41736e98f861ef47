/*
 * Wraps one nested order message of string fields; Lombok generates accessors.
 */
package com.teldano.app.bean;

import lombok.Data;

@Data
public class WxVipBean {

	private OrdermessageBean ordermessage;

	@Data
	public static class OrdermessageBean {
		/**
		 * Suffixed because package is a Java keyword.
		 */
		private String packageX;
		private String appid;
		private String sign;
		private String partnerid;
		private String prepayid;
		private String noncestr;
		private String timestamp;
	}
}
