/*
 * Turns the attach strings of custom messages into attachment objects and back. A kind number
 * indexes TYPES, and Gson maps the "data" object to or from that class. packData is the write side
 * used by CustomAttachment.toJson, and parse is the read side.
 */
package com.m1248.android.mall.im.session.extension;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Parser of custom attachments sent as {"type": kind, "data": {...}}.
 * Kinds: 1 guess, 2 snap chat, 3 sticker, 4 RTS, 10 product card, 11 group-buy/wholesale card.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * The index is the kind number, so the size 12 covers kinds 0 to 11, and unused slots stay
     * null.
     */
    private static final Class<?>[] TYPES = new Class<?>[12];

    static {
        TYPES[1] = GuessAttachment.class;
        TYPES[2] = SnapChatAttachment.class;
        TYPES[3] = StickerAttachment.class;
        TYPES[4] = RTSAttachment.class;
        TYPES[10] = ProductAttachment.class;
        TYPES[11] = GroupBuyAttachment.class;
    }

    private static final Gson GSON = new Gson();

    /**
     * Unreadable JSON or an unknown kind gives a plain {@link CustomAttachment}.
     */
    @Override
    public MsgAttachment parse(String attach) {
        try {
            JsonObject json = new JsonParser().parse(attach).getAsJsonObject();
            // A missing "type" throws a RuntimeException here, which the catch below turns into
            // the fallback.
            int type = json.get("type").getAsInt();
            JsonElement data = json.get("data");
            // A kind out of range, in an empty slot or without "data" falls through to a plain
            // CustomAttachment.
            if (type > 0 && type < TYPES.length && TYPES[type] != null && data != null) {
                return (MsgAttachment) GSON.fromJson(data, TYPES[type]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return new CustomAttachment();
    }

    public static String packData(CustomAttachment attachment) {
        int type = 0;
        // The loop does a linear scan for the exact runtime class. No match leaves 0, which parse
        // maps back to a plain CustomAttachment. For example, a ProductAttachment packs as type
        // 10.
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == attachment.getClass()) {
                type = i;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        // Gson skips transient fields, so the local flag is never written into "data".
        json.add("data", GSON.toJsonTree(attachment));
        return json.toString();
    }
}
