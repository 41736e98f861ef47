/*
 * Adapter that passes values to a user serializer b and deserializer c through an intermediate
 * tree, and falls back to a delegate found through the factory e whenever either one is missing.
 * read builds a tree with com.google.gson.internal.g.a before calling c, and write serializes to a
 * tree and writes it out with g.a. The nested b decides which types get an l, and the static a
 * builds such a factory for one exact type.
 */
package com.google.gson.internal.a;

import com.google.gson.p;
import com.google.gson.q;
import com.google.gson.r;
import com.google.gson.s;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class l<T> extends r<T> {
    private r<T> g_3;
    final com.google.gson.e a;
    /**
     * f is the single context object passed to every serialize and deserialize call.
     */
    private final l<T>.a f = new a();
    private final com.google.gson.j<T> c;
    private final com.google.gson.b.a<T> d;
    private final s e;
    private final q<T> b;

    public l(q<T> serializer, com.google.gson.j<T> deserializer, com.google.gson.e gson, com.google.gson.b.a<T> typeToken, s skipPast) {
        this.b = serializer;
        this.c = deserializer;
        this.a = gson;
        this.d = typeToken;
        this.e = skipPast;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (this.c == null) {
            return a().read(in);
        }
        com.google.gson.k value = com.google.gson.internal.g.a(in);
        // When value.j() is true, read returns null without calling the deserializer.
        if (value.j()) {
            return null;
        }
        return this.c.deserialize(value, this.d.getType(), this.f);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (this.b == null) {
            a().write(out, value);
        } else if (value == null) {
            out.nullValue();
        } else {
            com.google.gson.internal.g.a(this.b.serialize(value, this.d.getType(), this.f), out);
        }
    }

    // lazily looks up the adapter that follows this one
    private r<T> a() {
        // The first call stores the delegate in g_3 so later reads and writes reuse it.
        r<T> delegate = this.g_3;
        if (delegate != null) {
            return delegate;
        }
        r<T> created = this.a.a(this.e, this.d);
        this.g_3 = created;
        return created;
    }

    private final class a implements com.google.gson.i, p {
    }

    private static final class b implements s {
        private final com.google.gson.j<?> e;
        private final com.google.gson.b.a<?> a;
        private final boolean b;
        private final Class<?> c;
        private final q<?> d;

        b(Object typeAdapter, com.google.gson.b.a<?> exactType, boolean matchRawType, Class<?> hierarchyType) {
            // typeAdapter may implement q, com.google.gson.j or both; each field keeps it only for
            // the matching role, leaving the other null.
            this.d = typeAdapter instanceof q ? (q) typeAdapter : null;
            this.e = typeAdapter instanceof com.google.gson.j ? (com.google.gson.j) typeAdapter : null;
            com.google.gson.internal.a_2.a((this.d != null) | (this.e != null));
            this.a = exactType;
            this.b = matchRawType;
            this.c = hierarchyType;
        }

        @Override
        public <T> r<T> create(com.google.gson.e gson, com.google.gson.b.a<T> type) {
            boolean matches;
            if (this.a != null) {
                // With an exact type set, a match is either an equal token or, when b is true, a
                // raw type identical to that exact type.
                if (this.a.equals(type) || (this.b && this.a.getType() == type.getRawType())) {
                    matches = true;
                } else {
                    matches = false;
                }
            } else {
                // Without an exact type, any raw type assignable to c matches.
                matches = this.c.isAssignableFrom(type.getRawType());
            }
            if (matches) {
                // Passing this as skipPast gives the new l this factory for its delegate lookup in
                // a().
                return new l(this.d, this.e, gson, type, this);
            }
            return null;
        }
    }

    public static s a(com.google.gson.b.a<?> exactType, Object typeAdapter) {
        // matchRawType is true when exactType.getType() and getRawType() are the same object, e.g.
        // String.class; hierarchyType is null, so create takes the exact-type branch for every
        // factory built here.
        return new b(typeAdapter, exactType, exactType.getType() == exactType.getRawType(), null);
    }
}
