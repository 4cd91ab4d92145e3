/*
 * Something that accepts a Configurator for Target; each implementer decides how it is applied.
 */
package cn.dalberen.utils.JBF293K.core;

public interface Configured<Target> {
    public void configured(Configurator<Target> configurator);
}
