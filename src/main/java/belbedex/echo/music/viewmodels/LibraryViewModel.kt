/*
 * Has no state or dependencies, and Hilt builds it through an empty constructor.
 */
package belbedex.echo.music.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LibraryViewModel @Inject constructor() : ViewModel()
