/*
 * An annotation carrying one int, kept at runtime so it can be read reflectively.
 */
package app.permission.dialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeIntValue {
    int value();
}
