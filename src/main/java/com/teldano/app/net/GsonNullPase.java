/*
 * Supplies Gson adapters for Double, Integer and Long. Each one turns an empty string or the text
 * "null" into zero instead of failing, and otherwise parses the number normally. Every adapter
 * first reads the element as a string and swallows any exception from that check, for example when
 * the element is an object or an array. It then attempts the numeric read. A number-format failure
 * is rethrown as JsonSyntaxException, so Gson reports it as malformed JSON. Serialization writes
 * the value unchanged as a JSON primitive.
 */
package com.teldano.app.net;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GsonNullPase {
    /**
     * 数值为空字符串或"null"时解析为0
     */
    public static class DoubleDefault0Adapter implements JsonDeserializer<Double>, JsonSerializer<Double> {
        @Override
        public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                // A JSON number such as 12 also yields the text "12" here, so it falls through to
                // the numeric read below.
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                    return (double) 0;
                }
            } catch (Exception ignore) {
            }

            try {
                // A quoted numeric string such as "3.5" is accepted too, because getAsDouble on a
                // string primitive parses its text.
                return json.getAsDouble();
            } catch (NumberFormatException e) {
                // Text such as "abc" ends up here and is reported to Gson as a syntax error rather
                // than a bare NumberFormatException.
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    public static class IntegerDefault0Adapter implements JsonDeserializer<Integer>, JsonSerializer<Integer> {
        @Override
        public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                    return 0;
                }
            } catch (Exception ignore) {
            }

            try {
                return json.getAsInt();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }

    public static class LongDefault0Adapter implements JsonDeserializer<Long>, JsonSerializer<Long> {
        @Override
        public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                if (json.getAsString().equals("") || json.getAsString().equals("null")) {
                    // Long.decode("0") gives 0L, the same zero that the other two adapters return.
                    return Long.decode("0");
                }
            } catch (Exception ignore) {
            }

            try {
                // A value with a fraction or one beyond the long range is handled by Gson's own
                // conversion, not by this adapter.
                return json.getAsLong();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src);
        }
    }
}
