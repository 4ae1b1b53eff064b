/*
 * A ViewModel that gives a back-stack entry a stable key stored in its SavedStateHandle. When the
 * ViewModel is cleared, it removes that key's state from the weakly held SaveableStateHolder and
 * clears the reference. `saveableStateHolderRef` must be assigned before clearing.
 */
package app.navigation2

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import java.util.UUID

class SaveableStateHolderViewModel(
    handle: SavedStateHandle
) : ViewModel() {
    /**
     * The key is generated once and stored in the handle, so a recreated ViewModel reads back the
     * same key.
     */
    val entryId = handle.get<String>("SaveableStateHolder_BackStackEntryKey") ?: UUID.randomUUID().toString().also {
        handle["SaveableStateHolder_BackStackEntryKey"] = it
    }
    lateinit var saveableStateHolderRef: androidx.core.view.a0_2
    override fun onCleared() {
        super.onCleared()
        ((saveableStateHolderRef.d as WeakReference<*>).get() as SaveableStateHolder?)?.removeState(entryId)
        (saveableStateHolderRef.d as WeakReference<*>).clear()
    }
}
