package cn.dalberen.utils.cache.service;

/**
 * ExpireUtilMessageService
 * <p>
 *  定时器的实现
 * </p>
 */
public interface ExpireUtilMessageService {

    /**
     * Receives the name of a key that has already expired and been removed.
     */
    void expireKeyHandle(String expireKey);
}
