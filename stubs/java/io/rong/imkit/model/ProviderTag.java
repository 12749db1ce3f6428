// Stand-in for RongCloud's provider annotation (SDK not served): which content a provider renders and how its row
// is laid out in the kit's conversation screen.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    /** The sender's name is shown beside the row. */
    boolean showPortrait() default true;

    /** The row is centred instead of put to the sender's side. */
    boolean centerInHorizontal() default false;

    /** The conversation list puts the sender's name before this content's summary. */
    boolean showSummaryWithName() default true;

    boolean showProgress() default true;

    boolean showReadState() default false;

    boolean showWarning() default true;
}
