/*
 * Empty marker interface that carries the JSR-305 default that method parameters are non-null.
 */
package app.bytes;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullParams {

}
