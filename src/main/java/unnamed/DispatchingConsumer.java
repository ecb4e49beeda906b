/*
 * Consumer whose behaviour is picked by an integer opcode fixed at construction. It applies each
 * accepted element to a single target object. The target must have the type that its opcode
 * expects, because accept casts the target and the element on every call; a mismatch throws
 * ClassCastException. andThen chains through the desugared default for every opcode.
 */
package unnamed;

import j$.util.function.Consumer$_CC;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.Consumer;
import java.util.function.Function;

import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.CharSet;
import org.apache.commons.lang3.EnumUtils;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.arch.Processor;
import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.apache.commons.lang3.concurrent.MultiBackgroundInitializer;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.time.FastDateParser;
import org.apache.commons.text.StrBuilder;
import org.apache.commons.text.TextStringBuilder;
import org.apache.commons.text.diff.CommandVisitor;
import org.apache.commons.text.diff.EditCommand;
import org.apache.commons.text.diff.EditScript;

public final class DispatchingConsumer implements Consumer {
    /**
     * Selects the branch in accept: 0 to 13 each have their own case, and every other value,
     * negative ones included, takes the default TextStringBuilder branch.
     */
    public final int opcode;
    public final Object target;

    public DispatchingConsumer(Object obj, int i) {
        this.opcode = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Each case returns right after its single action, so exactly one branch runs per element.
        switch (this.opcode) {
            case 0:
                // Cases 0, 3, 4, 7, 8, 9 and 11 hand the target and the element to a static helper
                // of the named library class instead of calling the target directly.
                ArchUtils.a((Processor) this.target, (String) obj);
                return;
            case 1:
                ((CharSet) this.target).add((String) obj);
                return;
            case 2:
                Function function = (Function) this.target;
                // The function's return value is dropped, so only its side effects count here.
                function.apply(obj);
                return;
            case 3:
                EditScript.a((CommandVisitor) this.target, (EditCommand) obj);
                return;
            case 4:
                EnumUtils.a((EnumSet) this.target, (Enum) obj);
                return;
            case 5:
                PrintStream printStream = (PrintStream) this.target;
                // Cases 5 and 6 print the element as one line, so it must be a String or null.
                printStream.println((String) obj);
                return;
            case 6:
                PrintWriter printWriter = (PrintWriter) this.target;
                printWriter.println((String) obj);
                return;
            case 7:
                Failable.p((FailableConsumer) this.target, obj);
                return;
            case 8:
                StringBuilder sb = (StringBuilder) this.target;
                FastDateParser.a((String) obj, sb);
                return;
            case 9:
                Functions.g((Functions.FailableConsumer) this.target, obj);
                return;
            case 10:
                ((List) this.target).add((Method) obj);
                return;
            case 11:
                MultiBackgroundInitializer.a((ExecutorService) this.target, (BackgroundInitializer) obj);
                return;
            case 12:
                StrBuilder strBuilder = (StrBuilder) this.target;
                // Cases 12, 13 and the default append the element as an Object, so any element
                // type is accepted.
                strBuilder.append(obj);
                return;
            case 13:
                org.apache.commons.lang3.text.StrBuilder strBuilder2 = (org.apache.commons.lang3.text.StrBuilder) this.target;
                strBuilder2.append(obj);
                return;
            default:
                TextStringBuilder textStringBuilder = (TextStringBuilder) this.target;
                textStringBuilder.append(obj);
                return;
        }
    }

    public Consumer andThen(Consumer consumer) {
        switch (this.opcode) {
            default:
                // Runs this consumer first and then the given one, whatever the opcode.
                return Consumer$_CC.$default$andThen(this, consumer);
        }
    }
}
