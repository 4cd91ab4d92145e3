/*
 * Something that accepts a Configurator for Target; each implementer decides how it is applied.
 */
package cn.dalberen.utils.gb26875.core;

public interface Configured<Target> {
    void configured(Configurator<Target> configurator);
}
