/*
 * Companion helpers that convert between JSON and objects, each building a new default Gson and
 * forwarding to its matching fromJson or toJson overload, so no settings or state carry over
 * between calls. The Type overloads keep generic arguments such as List<Foo>, which the Class
 * overloads lose to erasure.
 */
package com.rentano.jufengsiji.http

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.Reader
import java.lang.reflect.Type

class Convert {

    companion object {

        private fun create(): Gson {
            return Gson()
        }

        fun <T> fromJson(json: String, type: Class<T>): T {
            return create().fromJson(json, type)
        }

        fun <T> fromJson(json: String, type: Type): T {
            return create().fromJson(json, type)
        }

        fun <T> fromJson(reader: JsonReader, typeOfT: Type): T {
            return create().fromJson(reader, typeOfT)
        }

        fun <T> fromJson(json: Reader, classOfT: Class<T>): T {
            return create().fromJson(json, classOfT)
        }

        fun <T> fromJson(json: Reader, typeOfT: Type): T {
            return create().fromJson(json, typeOfT)
        }

        fun toJson(src: Any): String {
            return create().toJson(src)
        }

        fun toJson(src: Any, typeOfSrc: Type): String {
            return create().toJson(src, typeOfSrc)
        }
    }
}
