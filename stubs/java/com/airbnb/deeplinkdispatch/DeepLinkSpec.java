// Stand-in for DeepLinkDispatch's 6.x API (com.airbnb.deeplinkdispatch): the served 3.x-5.x
// artifacts lack these signatures.
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an annotation as a custom deep link annotation whose values get the given prefixes.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface DeepLinkSpec {
    String[] prefix();
}
