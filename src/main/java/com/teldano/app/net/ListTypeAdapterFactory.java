/*
 * Gives Gson a List adapter that accepts an empty string where an array is expected and returns an
 * empty list for it. The factory claims only types assignable to List. It looks up the element
 * type's adapter and wraps it in TypeAdapterRuntimeTypeWrapper. Reading turns JSON null into null
 * and an array into an ArrayList. Writing emits null, or an array built element by element.
 */
package com.teldano.app.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

//TypeAdapter构造工厂
public final class ListTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();

        if (!List.class.isAssignableFrom( typeToken.getRawType())) {
            // Returning null tells Gson this factory does not handle the type, so Gson consults
            // the other factories.
            return null;
        }
        // 声明集合元素类型
        Type elementType = $Gson$Types.getCollectionElementType(type, typeToken.getRawType());
        // 获得集合元素TypeAdapter对象
        TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
        // 创建TypeAdapter
        // TypeAdapter要求强类型，但是这里只能创建“?(通配符)”
        // 通过使用TypeAdapterRuntimeTypeWrapper包装器来消除它
        return new Adapter(gson, elementType, elementTypeAdapter);
    }

    // ListTypeAdapter
    private static final class Adapter<E> extends TypeAdapter<List<E>> {
        private final TypeAdapter<E> elementTypeAdapter;
        public Adapter(Gson context, Type elementType, TypeAdapter<E> elementTypeAdapter) {
            // 使用TypeAdapterRuntimeTypeWrapper包装器来消除其他TypeAdapter的“?”通配符
            this.elementTypeAdapter = new TypeAdapterRuntimeTypeWrapper<E>(context, elementTypeAdapter,
                    elementType);
        }
        /**
         * 从Json字符串中解析出集合
         *
         * @param in json读取器
         */
        @Override
        public List<E> read(JsonReader in) throws IOException {
            JsonToken peek = in.peek();
            if (peek == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            List<E> list = new ArrayList<E>();
            try {
                // beginArray throws IllegalStateException when the next token is not an array
                // start, for example a "" string sent in place of [...].
                in.beginArray();
                while (in.hasNext()) {
                    E instance = elementTypeAdapter.read(in);
                    list.add(instance);
                }
                in.endArray();
            }catch (IllegalStateException e){// 如果是空字符串，就直接返回list集合对象
                // The failed beginArray did not consume the token, so nextString reads it here.
                // Only an empty string is accepted, and any other string rethrows the original
                // exception. The same catch also receives IllegalStateException thrown by element
                // reads inside an array.
                String s = in.nextString();
                if(!"".equals(s)) {
                    throw e;
                }
            }
            // After an empty string this is an empty list, so {"items":""} gives items = [] rather
            // than an error.
            return list;
        }

        /**
         * 将集合转换成Json字符串写入writer
         */
        @Override
        public void write(JsonWriter out, List<E> value) throws IOException {
            if (null == value) {
                out.nullValue();
                return;
            }
            out.beginArray();
            // Each element, including a null one, is written through the wrapped element adapter.
            for (E it : value) {
                elementTypeAdapter.write(out, it);
            }
            out.endArray();
        }

    }// ListTypeAdapter
}
