package cn.dalberen.utils.cache.service;

import cn.dalberen.utils.cache.listener.MqMessage;

/**
 * <p>
 *  MqUtil 实现
 * </p>
 */
public interface MqUtilMessageService {

    /**
     * Called once for each MqMessage that is handed to it.
     */
    void mqMessageHandle(MqMessage param);
}
