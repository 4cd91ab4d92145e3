package cn.dalberen.utils.cache.listener;

import cn.dalberen.utils.cache.service.ExpireUtilMessageService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.data.redis.connection.Message;
import org.springframework.data.redis.connection.MessageListener;
import org.springframework.data.redis.core.RedisTemplate;

/**
 * redis 消息订阅，用于延时
 * <p>
 *  <code>
 *      1. 延时：
 *      RedisUtils.getTemplate().opsForValue().set(key, Calendar.getInstance().getTimeInMillis(), 2L, TimeUnit.SECONDS);
 *      2. 监听
 *      如果使用监听的话，需要配置监听的配置
 *      @Bean
 *      public RedisMessageListenerContainer redisMessageListenerContainer(RedisConnectionFactory redisConnectionFactory) {
 *         RedisMessageListenerContainer container = new RedisMessageListenerContainer();
 *         container.setConnectionFactory(redisConnectionFactory);
 *         // 监听单个消息，获取到消息后使用监听类进行处理
 *         container.addMessageListener(new ExpireMessageListener(redisTemplate, expireUtilMessageService), new PatternTopic("__keyevent@*__:expired"));
 *         return container;
 *     }
 *  </code>
 * </p>
 */
@Slf4j
public class ExpireMessageListener implements MessageListener {

    private final RedisTemplate<Object, Object> redisTemplate;

    private final  ExpireUtilMessageService expireUtilMessageService;

    @Override
    public void onMessage(Message message, byte[] pattern) {
        // The body of an expired-key event is the key name, so that name is all that is passed on.
        // Redis sends the event after deleting the key, so its value can no longer be read.
        // The pattern argument is ignored, so every subscribed expiry event goes to the same
        // handler.
        expireUtilMessageService.expireKeyHandle(message.toString());
    }

    public ExpireMessageListener(RedisTemplate<Object, Object> redisTemplate, ExpireUtilMessageService expireUtilMessageService) {
        this.redisTemplate = redisTemplate;
        this.expireUtilMessageService = expireUtilMessageService;
    }
}
