package com.example.kpdarbuapskaita.internals

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

// Starts the block only when the Deferred is first awaited or started
fun <T> lazyDeferred(block: suspend CoroutineScope.() -> T) : Lazy<Deferred<T>>{
    // lazy builds the Deferred once, and every later access returns the same one, so the block
    // runs at most once.
    return lazy {
        // The block runs in GlobalScope, so it is not cancelled with any caller's scope; LAZY
        // holds it until await or start.
        GlobalScope.async (start = CoroutineStart.LAZY){
            block.invoke(this)
        }
    }
}
