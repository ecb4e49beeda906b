package unnamed;

import java.util.logging.Logger;

public final class SoapEnvelopeRecoveringHandler extends SoapActionProcessor {
    public static final Logger LOGGER = Logger.getLogger(RecoveringSoapProcessor.class.getName());

    @Override
    public final void handle(ActionResponse context, ComponentHolder3 chain) {
        try {
            super.handle(context, chain);
        } catch (InvalidDataException e) {
            if (!context.hasNonEmptyBody()) {
                throw e;
            }
            LOGGER.warning("Trying to recover from invalid SOAP XML response: " + e);
            String recoveredParsableXMLString = XmlEntityFixer.fix(MessageBodies.bodyOf(context));
            
            // complete a closing envelope tag that was cut off
            if (recoveredParsableXMLString.endsWith("</s:Envelop")) {
                recoveredParsableXMLString = recoveredParsableXMLString.concat("e>");
            }
            try {
                context.setBody(recoveredParsableXMLString);
                super.handle(context, chain);
            } catch (InvalidDataException e2) {
                throw e;
            }
        }
    }
}
