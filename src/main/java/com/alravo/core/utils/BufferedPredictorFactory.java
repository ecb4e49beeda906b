package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

/**
 * Hands out the shared BufferedPredictor creator.
 */
public final class BufferedPredictorFactory extends ComponentFactory {

    @Override
    public final Function0 initializer(){
        return (Function0<BufferedPredictor>) BufferedPredictor::new;
    }

}
