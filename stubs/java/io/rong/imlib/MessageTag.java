// Stand-in for RongCloud's message-type annotation (SDK not served): names a content type on the wire and says how it is kept.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Stored in the conversation's history. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread on the receiving side. */
    int ISCOUNTED = 2;
    /** A status message: handed on, never stored. */
    int STATUS = 16;

    /** The object name, e.g. "RC:TxtMsg". */
    String value();

    int flag() default ISCOUNTED | ISPERSISTED;
}
