/*
 * Wraps the suspending getProvinces call on the shared RetrofitInstance api.
 */
package app.quatenix.irangardiandroid.ui.home

import app.quatenix.irangardiandroid.apiCall.RetrofitInstance

internal suspend fun fetchProvinces() = RetrofitInstance.api.getProvinces()
