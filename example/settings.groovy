// Prints each ConfigInfo key of the settings file given as the argument, read through ConfigRetriever.
import cn.lanmerix.soloauto.util.ConfigInfo
import io.vertx.config.ConfigRetriever
import io.vertx.core.Vertx

def vertx = Vertx.vertx()
def retriever = ConfigRetriever.create(vertx, [stores: [[type: 'file', config: [path: args[0]]]]])
def done = new java.util.concurrent.CountDownLatch(1)
retriever.getConfig { ar ->
  if (ar.succeeded()) {
    ConfigInfo.values().each { println "${it.value} = ${ar.result()[it.value]}" }
  } else {
    println "Cannot read ${args[0]}: ${ar.cause()}"
  }
  done.countDown()
}
done.await()
retriever.close()
vertx.close()
