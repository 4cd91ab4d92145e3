/*
 * Callback that receives a Target object through config so it can adjust that object's settings.
 */
package cn.dalberen.utils.JBF293K.core;

public interface Configurator<Target> {
    void config(Target target);
}
