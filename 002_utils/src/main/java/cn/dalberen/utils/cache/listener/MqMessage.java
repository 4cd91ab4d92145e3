package cn.dalberen.utils.cache.listener;

import lombok.Data;

import java.io.Serializable;

/**
 * The message that travels over Redis to an MqUtilMessageService.
 */
@Data
public class MqMessage implements Serializable {
    private Object data;
}
