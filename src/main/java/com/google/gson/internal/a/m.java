/*
 * Adapter wrapper that reads through its delegate unchanged but, when writing, may switch to the
 * adapter for the value's runtime class instead of the declared type c.
 */
package com.google.gson.internal.a;

import com.google.gson.b.a;
import com.google.gson.r;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class m<T> extends r<T> {
    private final com.google.gson.e a_4;
    private final r<T> b;
    private final Type c;

    m(com.google.gson.e context, r<T> delegate, Type type) {
        this.a_4 = context;
        this.b = delegate;
        this.c = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return this.b.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        r<T> chosen = this.b;
        // Example: declared type Object with value "x" gives String.class, so the adapter for
        // String is looked up; a parameterized declared type stays as it is.
        Type runtimeType = a(this.c, value);
        if (runtimeType != this.c) {
            r runtimeTypeAdapter = this.a_4.a(a.get(runtimeType));
            // a reflective adapter for the runtime type does not replace a custom declared one
            if (!(runtimeTypeAdapter instanceof i.a) || (this.b instanceof i.a)) {
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }

    private Type a(Type type, Object value) {
        // Only Object, a type variable or a plain Class is replaced, and only for a non-null
        // value; a value whose class equals the declared Class gives back c itself, so no lookup
        // happens.
        return (value == null || !(type == Object.class || (type instanceof TypeVariable) || (type instanceof Class))) ? type : value.getClass();
    }
}
