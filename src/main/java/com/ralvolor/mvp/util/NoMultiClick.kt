/*
 * Wraps a view's click listener so its action runs at most once per 800 ms, keeping the last
 * accepted time in the listener's closure for each view.
 */
package com.ralvolor.mvp.util

import android.view.View

private const val MIN_CLICK_INTERVAL = 800L

/**
 * 防重复点击：`view.setOnNoMultiClick { onMultiClick { ... } }`，间隔内的再次点击被忽略。
 */
class NoMultiClick {
    internal var action: ((View) -> Unit)? = null

    fun onMultiClick(action: (View) -> Unit) {
        this.action = action
    }
}

fun View.setOnNoMultiClick(block: NoMultiClick.() -> Unit) {
    val click = NoMultiClick().apply(block)
    var lastTime = 0L
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        // The first click always passes, since lastTime starts at 0. For clicks at 0, 500 and 900
        // ms, only 500 is dropped, and a dropped click does not move lastTime.
        if (now - lastTime >= MIN_CLICK_INTERVAL) {
            lastTime = now
            click.action?.invoke(v)
        }
    }
}
