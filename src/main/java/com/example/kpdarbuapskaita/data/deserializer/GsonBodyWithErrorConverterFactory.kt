/*
 * A Retrofit converter factory that first reads every response body it converts as a server error
 * object. If that object carries an error message, it throws ServerErrorException instead of
 * returning data. Request bodies and string parameters go to a stock Gson converter built on the
 * same Gson instance. The response converter is an inner class, so it shares the factory's Gson
 * and cached error adapter. Each body is buffered once and then parsed twice.
 */
package com.example.kpdarbuapskaita.data.deserializer

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken

import java.io.StringReader
import java.lang.reflect.Type

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GsonBodyWithErrorConverterFactory : Converter.Factory() {
    private val gson = Gson()
    private val delegate = GsonConverterFactory.create(gson)

    /**
     * Built once and reused for every response, whatever type the endpoint declares.
     */
    private val errorTypeAdapter = gson.getAdapter(TypeToken.get(ServerError::class.java))

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): GsonBodyWithErrorConverter<*> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonBodyWithErrorConverter(adapter)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, String>? {
        return delegate.stringConverter(type, annotations, retrofit)
    }

    inner class GsonBodyWithErrorConverter<T>(private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {
        override fun convert(value: ResponseBody?): T {
            try {
                // A response body stream can be consumed only once, so it is read into a string
                // that both parses below start from.
                val bodyString = value?.string()

                var error: ServerError? = null
                try {
                    val reader = gson.newJsonReader(StringReader(bodyString))
                    error = errorTypeAdapter.read(reader)
                } catch (e: Exception) {
                    // Body is not an error object; it is parsed as the expected type below
                }

                // A body such as {"error": "Denied"} throws here. A missing or null error field,
                // or a body that does not parse as an object, falls through to normal parsing.
                if (error?.errorMsg != null) {
                    throw ServerErrorException(error)
                }

                return adapter.read(gson.newJsonReader(StringReader(bodyString)))
            } finally {
                // Runs even when ServerErrorException or a parse error is thrown, so the body is
                // always released.
                value?.close()
            }
        }
    }
}
