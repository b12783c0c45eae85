/*
 * Fetches blogs through the shared Retrofit API with the fixed arguments 0 and 1, returning the
 * unchecked Response.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance
import app.quatenix.irangardiandroid.models.BlogModel
import retrofit2.Response

internal suspend fun loadBlogs(): Response<BlogModel> = RetrofitInstance.api.getBlogs(0, 1)
