/*
 * Shared string constants: record status flags, a log prefix for this library, a time zone ID and
 * a Redis topic name.
 */
package cn.dalberen.utils.common.constants;

public interface CommonConstants {
    /**
     * 状态字段
     */
    String STATUS_NORMAL = "0";
    /**
     * 已删除
     */
    String STATUS_DEL = "1";

    /**
     * 标识
     */
    String DALBEREN_TIP = "[dalberen-utils]:";

    /**
     * Standard IANA zone ID, so it can be passed to java.time.ZoneId.of.
     */
    String ASIA_SHANGHAI = "Asia/Shanghai";

    /**
     * Redis Mq Topic
     */
    String MQ_TOPIC = "redis:mq:topic";
}
