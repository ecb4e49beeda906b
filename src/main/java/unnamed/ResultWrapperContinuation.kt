package unnamed

class ResultWrapperContinuation(
    @JvmField val proxy: LoadProxy,
    completion: Resumable?
) : SuspendBlock(1, completion), UnaryFunction {

    @JvmField
    var pendingError: Throwable? = null

    @JvmField
    var label = 0

    override fun create(completion: Resumable): Resumable =
        ResultWrapperContinuation(proxy, completion)

    override fun invoke(obj: Any?): Any? =
        (create(obj as Resumable) as ResultWrapperContinuation).invokeSuspend(UnitValue.VALUE)

    override fun invokeSuspend(result: Any?): Any? {
        var result = result
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        val proxy = this.proxy
        var failure: Throwable? = null
        var loaded = false
        var loadResult: LoadResult? = null
        when (label) {
            0 -> {
                Results.throwOnFailure(result)
                try {
                    this.label = 1
                    result = LoadProxy.load(proxy, true, this)
                    if (result === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    failure = e
                }
            }

            1 -> {
                try {
                    Results.throwOnFailure(result)
                } catch (e: Throwable) {
                    failure = e
                }
            }

            2 -> {
                failure = pendingError
                Results.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label != 2 && failure == null) {
            try {
                loadResult = result as LoadResult?
                loaded = true
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (!loaded) {
            if (label != 2) {
                // The load failed: keep the error and wrap it with the current attempt count.
                val attempts = proxy.attempts()
                pendingError = failure
                this.label = 2
                val count: Any? = attempts.current()
                if (count === suspended) {
                    return suspended
                }
                result = count
            }
            loadResult = FailureResult(failure, (result as Number).toInt())
        }
        return ResultPair(loadResult, true)
    }
}
