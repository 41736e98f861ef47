/*
 * Wraps a server reply as a string code, a payload of caller-chosen type T and a message. The
 * explicit toString takes the place of the Lombok-generated one.
 */
package com.teldano.app.net;

import java.io.Serializable;

import lombok.Data;

/**
 * 与服务器交互返回的数据
 * 由于返回的是各种各样的对象，所以需要用泛型来存储返回和解析结果
 */
@Data
public class HttpResponseData<T> implements Serializable {
  private String code;//返回码
  private T value;//返回的值
  private String msg;//返回的消息

  /**
   * Reflection-based JSON parsers need this no-argument constructor to create an instance before
   * filling its fields.
   */
  public HttpResponseData() {
  }

  public HttpResponseData(String code, T value, String msg) {
    this.code = code;
    this.value = value;
    this.msg = msg;
  }

  @Override
  public String toString() {
    return "HttpResponseData{" +
            "code='" + code + '\'' +
            ", value=" + value +
            ", msg='" + msg + '\'' +
            '}';
  }
}
