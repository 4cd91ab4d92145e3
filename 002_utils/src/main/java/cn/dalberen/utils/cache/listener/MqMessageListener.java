/*
 * Bridges Redis pub/sub to MqUtilMessageService. The container that registers this listener calls
 * onMessage for each message on the subscribed channel. The body is decoded with this template's
 * value serializer and then handed to the service, so the publisher must have used the same
 * serializer.
 */
package cn.dalberen.utils.cache.listener;

import cn.dalberen.utils.cache.service.MqUtilMessageService;

import org.springframework.data.redis.connection.Message;
import org.springframework.data.redis.connection.MessageListener;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * redis 消息订阅，把 MQ_TOPIC 上的 MqMessage 交给 MqUtilMessageService
 * <p>
 *  <code>
 *      container.addMessageListener(new MqMessageListener(redisTemplate, mqUtilMessageService), new ChannelTopic(CommonConstants.MQ_TOPIC));
 *  </code>
 * </p>
 */
public class MqMessageListener implements MessageListener {

    private final RedisTemplate<Object, Object> redisTemplate;

    private final MqUtilMessageService mqUtilMessageService;

    @Override
    public void onMessage(Message message, byte[] pattern) {
        // The cast assumes the body decodes to an MqMessage, and any other payload throws
        // ClassCastException. The pattern argument is not used.
        mqUtilMessageService.mqMessageHandle((MqMessage) redisTemplate.getValueSerializer().deserialize(message.getBody()));
    }

    public MqMessageListener(RedisTemplate<Object, Object> redisTemplate, MqUtilMessageService mqUtilMessageService) {
        this.redisTemplate = redisTemplate;
        this.mqUtilMessageService = mqUtilMessageService;
    }
}
