/*
 * Lists the smart-reply contexts seen by the view model. toSmartReplyType maps each context to the
 * ZMsgProtos.SmartReplyType constant of the same kind.
 */
package com.belrozo.videobox.viewmodel.bo

import com.belrozo.videobox.ptapp.ZMsgProtos

enum class MessageEnvTypeForAI {
    SMART_REPLY_NONE,
    SMART_REPLY_AUTO_IN_DIRECT_MESSAGE,
    SMART_REPLY_MESSAGE_IN_DIRECT_MESSAGE,
    SMART_REPLY_AUTO_IN_CHANNEL,
    SMART_REPLY_MESSAGE_IN_CHANNEL;

    companion object {
        fun toSmartReplyType(messageType: MessageEnvTypeForAI): ZMsgProtos.SmartReplyType {
            // The when covers every enum value, so a new constant will not compile until it gets a
            // mapping here.
            return when (messageType) {
                SMART_REPLY_NONE -> ZMsgProtos.SmartReplyType.SmartReply_None
                SMART_REPLY_AUTO_IN_DIRECT_MESSAGE -> ZMsgProtos.SmartReplyType.SmartReply_AutoInDirectMessage
                SMART_REPLY_MESSAGE_IN_DIRECT_MESSAGE -> ZMsgProtos.SmartReplyType.SmartReply_MessageInDirectMessage
                SMART_REPLY_AUTO_IN_CHANNEL -> ZMsgProtos.SmartReplyType.SmartReply_AutoInChannel
                SMART_REPLY_MESSAGE_IN_CHANNEL -> ZMsgProtos.SmartReplyType.SmartReply_MessageInChannel
            }
        }
    }

}
