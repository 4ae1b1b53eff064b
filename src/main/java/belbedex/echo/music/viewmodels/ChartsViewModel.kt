/*
 * Loads the charts page on creation and again on each loadCharts call, with isLoading letting only
 * one request run at a time.
 */
package belbedex.echo.music.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import innertube.InnerTubeApi
import innertube.pages.ChartsPage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The online service's charts; [error] holds why they could not be had, [loadCharts] tries again. */
@HiltViewModel
class ChartsViewModel @Inject constructor() : ViewModel() {
    val chartsPage = MutableStateFlow<ChartsPage?>(null)
    val isLoading = MutableStateFlow(false)
    val error = MutableStateFlow<String?>(null)

    fun loadCharts() {
        // A call while a load is running does nothing, and that load's outcome stands.
        if (isLoading.value) return
        isLoading.value = true
        // A new attempt clears the old error but keeps the last chartsPage, so earlier charts stay
        // shown while reloading.
        error.value = null
        viewModelScope.launch {
            withContext(Dispatchers.IO) { InnerTubeApi.charts() }
                .onSuccess { chartsPage.value = it }
                .onFailure { error.value = it.message ?: it.toString() }
            // isLoading is cleared after either outcome, which lets the next call through.
            isLoading.value = false
        }
    }

    init {
        loadCharts()
    }
}
