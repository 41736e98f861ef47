// Stand-in for TakePhoto 4.x (not served): a TakePhoto call waiting on a permission check (the stand-in never makes one).
package com.jph.takephoto.model;

public class InvokeParam {
}
