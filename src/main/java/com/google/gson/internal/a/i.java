/*
 * Builds a reflective read/write adapter for object types. create collects the declared fields of
 * the class and of each superclass into a name-keyed map of b entries, then wraps that map with
 * the instance factory from a_4 in an a. Each b holds one Field together with the adapter chosen
 * for its type, and reads or writes that field through reflection. Map order follows the walk,
 * with subclass fields first, and a.write emits fields in that order. JSON names come from the
 * com.google.gson.a.c annotation or, without it, from b.translateName.
 */
package com.google.gson.internal.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.r;
import com.google.gson.s;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class i implements s {
    /**
     * a_4 supplies the instance factory used by create and is also the extra argument to d.a when
     * a field carries the com.google.gson.a.b annotation.
     */
    private final com.google.gson.internal.b a_4;
    private final com.google.gson.d b;
    private final com.google.gson.internal.c c;
    private final d d;

    public i(com.google.gson.internal.b constructorConstructor, com.google.gson.d fieldNamingStrategy, com.google.gson.internal.c excluder, d jsonAdapterFactory) {
        this.a_4 = constructorConstructor;
        this.b = fieldNamingStrategy;
        this.c = excluder;
        this.d = jsonAdapterFactory;
    }

    /**
     * Tells whether field f takes part in one direction, using this object's c; true checks
     * writing and false checks reading, as the bind loop below calls it.
     */
    public boolean a(Field f, boolean serialize) {
        return a(f, serialize, this.c);
    }

    static boolean a(Field f, boolean serialize, com.google.gson.internal.c excluder) {
        // Both checks on the excluder must return false, one on the field's declared type and one
        // on the field itself; either returning true drops the field for that direction.
        return !excluder.a(f.getType(), serialize) && !excluder.a(f, serialize);
    }

    /**
     * Returns the JSON names a field is bound under, e.g. serialized name "id" with alternates
     * {"uid","key"} gives ["id","uid","key"], and the first element is the one written.
     */
    private List<String> a(Field f) {
        com.google.gson.a.c annotation = f.getAnnotation(com.google.gson.a.c.class);
        // Without the annotation the field has exactly one name, from b.translateName.
        if (annotation == null) {
            return Collections.singletonList(this.b.translateName(f));
        }
        String serializedName = annotation.a();
        String[] alternates = annotation.b();
        if (alternates.length == 0) {
            return Collections.singletonList(serializedName);
        }
        // The capacity of alternates.length + 1 fits the serialized name plus every alternate, and
        // the serialized name stays first.
        List<String> fieldNames = new ArrayList<>(alternates.length + 1);
        fieldNames.add(serializedName);
        for (String alternate : alternates) {
            fieldNames.add(alternate);
        }
        return fieldNames;
    }

    @Override
    public <T> r<T> create(com.google.gson.e gson, com.google.gson.b.a<T> type) {
        Class<? super T> raw = type.getRawType();
        // Primitive raw types such as int.class are not assignable to Object, so this factory
        // returns null for them.
        if (!Object.class.isAssignableFrom(raw)) {
            return null;
        }
        // The field map is built once here and shared by every later read and write of the
        // returned a.
        return new a<>(this.a_4.a(type), a(gson, type, raw));
    }

    /**
     * Creates the b for one field under one JSON name; its adapter is resolved now, so later reads
     * and writes do no lookup.
     */
    private b a(final com.google.gson.e context, final Field field, final String name, final com.google.gson.b.a<?> fieldType, boolean serialize, boolean deserialize) {
        final boolean isPrimitive = com.google.gson.internal.f.a((Type) fieldType.getRawType());
        com.google.gson.a.b annotation = field.getAnnotation(com.google.gson.a.b.class);
        r adapter = null;
        if (annotation != null) {
            // A non-null result from d.a wins; a null result falls back to the context's adapter
            // for the field type, and jsonAdapterPresent records which case applied.
            adapter = this.d.a(this.a_4, context, fieldType, annotation);
        }
        final boolean jsonAdapterPresent = adapter != null;
        if (adapter == null) {
            adapter = context.a(fieldType);
        }
        final r typeAdapter = adapter;
        return new b(name, serialize, deserialize) {
            @Override
            void a(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
                // an adapter from the field's annotation is used as is, otherwise the runtime type decides
                (jsonAdapterPresent ? typeAdapter : new m(context, typeAdapter, fieldType.getType())).write(writer, field.get(value));
            }

            @Override
            void a(JsonReader reader, Object value) throws IOException, IllegalAccessException {
                Object fieldValue = typeAdapter.read(reader);
                // A null read for a primitive field leaves the current value, since Field.set with
                // null on a primitive field throws IllegalArgumentException; non-primitive fields
                // take null as is.
                if (fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }
            }

            @Override
            public boolean a(Object value) throws IOException, IllegalAccessException {
                // Returns false when the field is not written or when it holds the very object
                // being written, so a self-reference is left out rather than written.
                return this.i && field.get(value) != value;
            }
        };
    }

    /**
     * Walks from raw up through each superclass, stopping before Object, and binds every field
     * that either direction accepts; an interface returns an empty map at once.
     */
    private Map<String, b> a(com.google.gson.e context, com.google.gson.b.a<?> type, Class<?> raw) {
        Map<String, b> result = new LinkedHashMap<>();
        if (raw.isInterface()) {
            return result;
        }
        com.google.gson.b.a<?> type2 = type;
        Class<?> raw2 = raw;
        while (raw2 != Object.class) {
            Field[] fields = raw2.getDeclaredFields();
            for (Field field : fields) {
                boolean serialize = a(field, true);
                boolean deserialize = a(field, false);
                if (serialize || deserialize) {
                    // setAccessible lets field.get and field.set reach private fields, which is
                    // why a turns IllegalAccessException into AssertionError.
                    field.setAccessible(true);
                    b previous = null;
                    // only the first name of a field is used for serialization
                    for (String name : a(field)) {
                        b boundField = a(context, field, name, com.google.gson.b.a.get($Gson$Types.a(type2.getType(), raw2, field.getGenericType())), serialize, deserialize);
                        // Because serialize is cleared after the first name, alternate names still
                        // bind fields that are read but never written.
                        serialize = false;
                        // put returns the entry that a name displaced, and previous keeps the
                        // first such entry, e.g. a superclass field that shares a JSON name with a
                        // subclass field, or a name repeated within one field's list.
                        b replaced = result.put(name, boundField);
                        if (previous == null) {
                            previous = replaced;
                        }
                    }
                    // Any displaced name fails the whole class, and the message gives the JSON
                    // name of the earlier binding.
                    if (previous != null) {
                        throw new IllegalArgumentException(type.getType() + " declares multiple JSON fields named " + previous.h);
                    }
                }
            }
            // type2 is rebuilt from raw2's generic superclass so the next round sees the
            // superclass with the type arguments known so far.
            type2 = com.google.gson.b.a.get($Gson$Types.a(type2.getType(), raw2, raw2.getGenericSuperclass()));
            raw2 = type2.getRawType();
        }
        return result;
    }

    /**
     * One bound field. h is its JSON name, and i and j say whether it is written and read; the
     * three abstract methods read into an owning object, write from it, and test whether to write.
     */
    static abstract class b {
        final String h;
        final boolean i;
        final boolean j;

        abstract void a(JsonReader jsonReader, Object obj) throws IOException, IllegalAccessException;

        abstract void a(JsonWriter jsonWriter, Object obj) throws IOException, IllegalAccessException;

        abstract boolean a(Object obj) throws IOException, IllegalAccessException;

        protected b(String name, boolean serialized, boolean deserialized) {
            this.h = name;
            this.i = serialized;
            this.j = deserialized;
        }
    }

    /**
     * Reflective adapter over the map from create: a makes a new instance and b routes each JSON
     * name to its bound field.
     */
    public static final class a<T> extends r<T> {
        private final Map<String, b> b;
        private final com.google.gson.internal.e<T> a;

        a(com.google.gson.internal.e<T> constructor, Map<String, b> boundFields) {
            this.a = constructor;
            this.b = boundFields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            // JSON null yields null without creating an instance.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // The instance exists before any field is read, so fields absent from the JSON keep
            // whatever value the new instance already had.
            T instance = this.a.a();
            try {
                in.beginObject();
                while (in.hasNext()) {
                    b field = this.b.get(in.nextName());
                    // Unknown names and fields not meant for reading have their whole value
                    // skipped, nested content included, so the reader stays aligned on the next
                    // name.
                    if (field == null || !field.j) {
                        in.skipValue();
                    } else {
                        field.a(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                // IllegalStateException from the reader, e.g. beginObject meeting a token that is
                // not an object start, becomes JsonSyntaxException.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e2) {
                throw new AssertionError(e2);
            }
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            // A null object becomes JSON null, not an empty object.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            try {
                for (b boundField : this.b.values()) {
                    // boundField.a(value) decides before the name is written, so a skipped field
                    // leaves no dangling name.
                    if (boundField.a(value)) {
                        out.name(boundField.h);
                        boundField.a(out, value);
                    }
                }
                out.endObject();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }
}
