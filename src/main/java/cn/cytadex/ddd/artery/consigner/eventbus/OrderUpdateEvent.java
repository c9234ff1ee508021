package cn.cytadex.ddd.artery.consigner.eventbus;

public class OrderUpdateEvent extends PostEvent{
}
