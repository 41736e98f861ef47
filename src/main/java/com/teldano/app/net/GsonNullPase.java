package com.teldano.app.net;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.i;
import com.google.gson.j;
import com.google.gson.k;
import com.google.gson.o;
import com.google.gson.p;
import com.google.gson.q;

import java.lang.reflect.Type;

/**
 * The adapters below turn the literal values "" and "null" into zero instead of failing on numeric
 * fields.
 */
public class GsonNullPase {
    /**
     * 数值为空字符串或"null"时解析为0
     */
    public static class DoubleDefault0Adapter implements j<Double>, q<Double> {
        @Override
        public Double deserialize(k json, Type typeOfT, i context) throws JsonParseException {
            // Any exception thrown by the empty/"null" check is swallowed, so the numeric read
            // below still runs.
            try {
                if (json.b().equals("") || json.b().equals("null")) {
                    return (double) 0;
                }
            } catch (Exception ignore) {
            }

            try {
                return json.c();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public k serialize(Double src, Type typeOfSrc, p context) {
            return new o(src);
        }
    }

    /**
     * This follows the same rule as the Double adapter: "" or "null" gives 0, and other
     * non-numeric input throws JsonSyntaxException.
     */
    public static class IntegerDefault0Adapter implements j<Integer>, q<Integer> {
        @Override
        public Integer deserialize(k json, Type typeOfT, i context) throws JsonParseException {
            try {
                if (json.b().equals("") || json.b().equals("null")) {
                    return 0;
                }
            } catch (Exception ignore) {
            }

            try {
                return json.e();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public k serialize(Integer src, Type typeOfSrc, p context) {
            return new o(src);
        }
    }

    /**
     * This is the Long variant of the same rule; the zero returned is 0L.
     */
    public static class LongDefault0Adapter implements j<Long>, q<Long> {
        @Override
        public Long deserialize(k json, Type typeOfT, i context) throws JsonParseException {
            try {
                if (json.b().equals("") || json.b().equals("null")) {
                    return Long.decode("0");
                }
            } catch (Exception ignore) {
            }

            try {
                return json.d();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public k serialize(Long src, Type typeOfSrc, p context) {
            return new o(src);
        }
    }
}
