package app.api

/**
 * The remote data source of one feature: it holds that feature's Retrofit API.
 */
class ApiClientHolder<T>(@JvmField val api: T)
