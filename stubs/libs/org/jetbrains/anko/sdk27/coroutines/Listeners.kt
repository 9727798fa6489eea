// Stand-in for Anko's View.onClick (org.jetbrains.anko.sdk27.coroutines), written from the app's calls; the handler runs directly on the click.
package org.jetbrains.anko.sdk27.coroutines

import android.view.View

fun View?.onClick(handler: (v: View?) -> Unit) {
    this?.setOnClickListener { v -> handler(v) }
}
