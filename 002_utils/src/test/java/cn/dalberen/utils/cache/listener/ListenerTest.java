/*
 * Integration test against a live Redis that checks that expired keys and published MqMessages
 * reach their listeners. One container holds both listeners, and both push what they receive into
 * the shared static queue, which each test clears and then drains through take. setUp must run
 * first, because the tests depend on the template and container it builds.
 */
package cn.dalberen.utils.cache.listener;

import cn.dalberen.utils.common.constants.CommonConstants;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.data.redis.connection.lettuce.LettuceConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.listener.ChannelTopic;
import org.springframework.data.redis.listener.PatternTopic;
import org.springframework.data.redis.listener.RedisMessageListenerContainer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class ListenerTest {

    private static final BlockingQueue<Object> received = new LinkedBlockingQueue<>();

    private static RedisTemplate<Object, Object> redisTemplate;

    @BeforeClass
    public static void setUp() {
        LettuceConnectionFactory factory = new LettuceConnectionFactory();
        // afterPropertiesSet initialises the factory, which has no host set here, before the
        // template and the container use it.
        factory.afterPropertiesSet();
        redisTemplate = new RedisTemplate<>();
        redisTemplate.setConnectionFactory(factory);
        redisTemplate.setKeySerializer(new StringRedisSerializer());
        redisTemplate.afterPropertiesSet();
        RedisMessageListenerContainer container = new RedisMessageListenerContainer();
        container.setConnectionFactory(factory);
        // Redis publishes on these keyevent channels only when keyspace notifications for expired
        // events are enabled on the server.
        container.addMessageListener(new ExpireMessageListener(redisTemplate, received::add), new PatternTopic("__keyevent@*__:expired"));
        // Only the data field is queued, so the test compares plain strings.
        container.addMessageListener(new MqMessageListener(redisTemplate, m -> received.add(m.getData())), new ChannelTopic(CommonConstants.MQ_TOPIC));
        container.afterPropertiesSet();
        container.start();
    }

    /**
     * Each poll waits up to 5 seconds and yields null on timeout, so a missing message shows up as
     * a failed assertion rather than a hang. The Set ignores arrival order.
     */
    private static Set<Object> take(int count) throws InterruptedException {
        Set<Object> got = new HashSet<>();
        for (int i = 0; i < count; i++) {
            got.add(received.poll(5, TimeUnit.SECONDS));
        }
        return got;
    }

    @Test
    public void expiredKeysReachServiceByName() throws InterruptedException {
        // The queue is static and shared by both tests, so leftovers from the other test are
        // removed first.
        received.clear();
        // A 1-second TTL lets both keys expire well inside take's 5-second wait.
        redisTemplate.opsForValue().set("test:expire:a", 1L, 1L, TimeUnit.SECONDS);
        redisTemplate.opsForValue().set("test:expire:b", 2L, 1L, TimeUnit.SECONDS);
        assertEquals(Set.of("test:expire:a", "test:expire:b"), take(2));
    }

    @Test
    public void publishedMqMessagesReachServiceWithData() throws InterruptedException {
        received.clear();
        for (String data : new String[]{"first", "second"}) {
            MqMessage mqMessage = new MqMessage();
            mqMessage.setData(data);
            // convertAndSend serializes with the template's default value serializer, which is the
            // same one MqMessageListener uses to decode.
            redisTemplate.convertAndSend(CommonConstants.MQ_TOPIC, mqMessage);
        }
        assertEquals(Set.of("first", "second"), take(2));
    }
}
