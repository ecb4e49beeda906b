package com.alravo.core.utils;

import unnamed.Provider;

/**
 * Hands out the shared BufferedPredictor creator.
 */
public final class BufferedPredictorFactory extends ComponentFactory {

    @Override
    public final Provider getCreator(){
        return BufferedPredictor$Companion$creator$1.INSTANCE;
    }

}
