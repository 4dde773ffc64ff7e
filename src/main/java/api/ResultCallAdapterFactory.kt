package api

import androidx.lifecycle.LiveData
import app.networking.ApiCallAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts API methods returning LiveData<ApiResponse<T>> through ApiCallAdapter; other return
 * types (Call<T>) are left to Retrofit.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val apiResponseType = getParameterUpperBound(0, returnType as ParameterizedType)
        return ApiCallAdapter(getParameterUpperBound(0, apiResponseType as ParameterizedType))
    }
}
