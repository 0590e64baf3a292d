// Stand-in for Groupie's view-binding item (com.xwray.groupie.viewbinding): only what the app calls.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A list item that binds its data into the view binding of its own layout.
 */
abstract class BindableItem<T : ViewBinding> {
    abstract fun getLayout(): Int

    abstract fun initializeViewBinding(view: View): T

    abstract fun bind(viewBinding: T, position: Int)

    /**
     * Groupie binds once per holder.
     */
    internal fun bindView(view: View, position: Int) = bind(initializeViewBinding(view), position)
}
